package contract;

import com.mm.weather.bean.FoJieRiBean;
import com.mm.weather.bean.LunarNewsBean;
import com.mm.weather.model.MonthBean;

import java.util.ArrayList;
import java.util.List;

import lunar.ChineseDate;

/** The calendar tab's view (HomeFragment), fed by CalendarPresenter. */
public interface CalendarViewContract {
    void onNewsLoaded(List<ArrayList<LunarNewsBean.DataDTO.ListsDTO>> newsList);

    void onFoJieRiLoaded(ArrayList<FoJieRiBean.DataDTO> foJieRiList);

    void onMonthData(MonthBean.DataBean monthData);

    void onLunarInfo(ChineseDate chineseDate);
}
