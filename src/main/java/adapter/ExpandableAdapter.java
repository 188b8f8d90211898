package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups, each a header row followed by one child row that shows the group's content;
 * groups start expanded and a tap on a header folds or unfolds its child row.
 */
public abstract class ExpandableAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CHILD = -1;

    private final List<G> groups;
    private final List<Boolean> expanded = new ArrayList<>();

    public ExpandableAdapter(List<G> groups) {
        this.groups = groups == null ? new ArrayList<G>() : groups;
        for (int i = 0; i < this.groups.size(); i++) {
            expanded.add(true);
        }
    }

    public abstract GVH createGroupViewHolder(ViewGroup parent);

    /** The view type of a group's header row (a value of 0 or more). */
    public abstract int getItemType(G item);

    public abstract CVH createChildViewHolder(ViewGroup parent);

    public abstract void bindGroup(GVH holder, int position);

    public abstract void bindChild(CVH holder, int groupPosition, int childPosition);

    public G getItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    /** {group, -1} for a header row, {group, 0} for a child row. */
    private int[] locate(int position) {
        int p = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (p == position) {
                return new int[]{g, -1};
            }
            p++;
            if (expanded.get(g)) {
                if (p == position) {
                    return new int[]{g, 0};
                }
                p++;
            }
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = groups.size();
        for (Boolean e : expanded) {
            if (e) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getItemType(groups.get(at[0])) : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_CHILD ? createChildViewHolder(parent) : createGroupViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            final int group = at[0];
            bindGroup((GVH) holder, group);
            holder.itemView.setOnClickListener(v -> {
                expanded.set(group, !expanded.get(group));
                notifyDataSetChanged();
            });
        } else {
            bindChild((CVH) holder, at[0], at[1]);
        }
    }
}
