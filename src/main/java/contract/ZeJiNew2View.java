package contract;

import com.mm.weather.bean.ZeJiFragmentBean;

import java.util.List;

/** The auspicious-day list screen (ZeJiNew2Activity). */
public interface ZeJiNew2View extends ZeJiBaseView {
    void showItems(List<ZeJiFragmentBean.DataBean> items);
}
