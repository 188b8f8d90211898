package app.view;

import com.mm.weather.bean.ZeJiListBean;

import java.util.List;

import contract.ZeJiBaseView;

/** The matter-picking screen (ZeJiNewActivity). */
public interface ZeJiNewView extends ZeJiBaseView {
    void showTeams(List<ZeJiListBean.DataBean> team);
}
