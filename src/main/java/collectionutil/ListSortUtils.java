package collectionutil;

import com.mm.weather.bean.ModuleTreeBean;

import java.util.Collections;
import java.util.List;

/** Puts a module's sub types in order of their mid (numeric, e.g. "13001" before "13002"). */
public class ListSortUtils {

    public static void sort(List<ModuleTreeBean.Data.SubTypes> subTypes) {
        if (subTypes == null || subTypes.size() < 2) {
            return;
        }
        Collections.sort(subTypes, (a, b) -> Long.compare(midOf(a), midOf(b)));
    }

    private static long midOf(ModuleTreeBean.Data.SubTypes subType) {
        try {
            return Long.parseLong(subType.mid.trim());
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }
}
