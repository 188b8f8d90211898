/*
 * Keeps grouped data and flattens the children of every group, in map insertion order, into the
 * inherited items list that the base adapter shows.
 */
package adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class SectionAdapter<Parent, Child> extends BaseListAdapter<Child> {
    public LinkedHashMap<Parent,List<Child>> groupedItems=new LinkedHashMap<>();
    public List<Parent> groupKeys=new ArrayList<>();

    /**
     * A null argument leaves the current data untouched. For example, groups {A:[a1,a2], B:[b1]}
     * give items [a1,a2,b1].
     */
    public void setGroupedData(LinkedHashMap<Parent,List<Child>> groups,List<Parent> groupKeys){
        if(groups==null||groupKeys==null)
            return;
        this.groupedItems.clear();
        this.groupKeys.clear();
        this.groupedItems.putAll(groups);
        this.groupKeys.addAll(groupKeys);

        items.clear();
        for(Parent p:this.groupedItems.keySet()){
            this.items.addAll(groupedItems.get(p));
        }
        notifyDataSetChanged();
    }
    public SectionAdapter(Context context) {
        super(context);
    }
}
