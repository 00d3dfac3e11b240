/*
 * Shows a list of roles followed by one trailing add cell. Tapping the add cell opens
 * AINovelDescriptionAddRoleDlg empty and inserts the returned role at that cell's position.
 * Tapping a role opens the dialog with that role and swaps in the result. Tapping a role's delete
 * icon only forwards to the OnDeleteListener, whose owner decides whether to call deleteData. Each
 * list change calls notifyDataSetChanged, which rebinds every cell so the positions captured in
 * its click listeners are current again. The context must be a FragmentActivity for the dialogs to
 * show.
 */
package com.pribevia.haoying.main.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.AiNovelV2PromotRole;
import com.pribevia.haoying.main.ui.dialog.AINovelDescriptionAddRoleDlg;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EditRoleFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both novelId and roleType are handed unchanged to every dialog this adapter opens.
     */
    int novelId;
    int roleType;
    private static int typeItem = 1;
    private static int typeAdd = 2;
    ArrayList<AiNovelV2PromotRole> roles = new ArrayList<>();
    private LayoutInflater inflater;
    Context context;

    private OnDeleteListener deleteListener;

    public EditRoleFlowAdapter(Context context, int novelId, int roleType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.novelId = novelId;
        this.roleType = roleType;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the add cell. For example, with 3 roles the count is 4, positions 0
        // to 2 are roles and position 3 is the add button.
        if (position == getItemCount() - 1) {
            return typeAdd;//Add Button
        }
        return typeItem;
    }

    @Override
    public int getItemCount() {
        // With no roles the adapter still reports one item, the add cell.
        return roles == null || roles.isEmpty() ? 1 : roles.size() + 1;
    }

    /**
     * Appends to the roles already held rather than replacing them.
     */
    public void setData(ArrayList<AiNovelV2PromotRole> data) {
        roles.addAll(data);
        notifyDataSetChanged();
    }

    public ArrayList<AiNovelV2PromotRole> getData() {
        return roles;
    }

    /**
     * Called with the add cell's bound position, which equals roles.size(). For example, with 2
     * roles it calls add(2, role), so the new role goes to the end.
     */
    final void addRole(int position, AiNovelV2PromotRole role) {
        roles.add(position, role);
        notifyDataSetChanged();
    }

    /**
     * Removes and then inserts at the same index, which swaps the role in place. The position must
     * be in range or remove throws IndexOutOfBoundsException.
     */
    final void replaceRole(int position, AiNovelV2PromotRole role) {
        roles.remove(position);
        roles.add(position, role);
        notifyDataSetChanged();
    }

    /**
     * The adapter never calls this itself; the owner of the delete listener is expected to call it
     * after onItemDelete.
     */
    public void deleteData(int position) {
        roles.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeAdd) {
            return new AddViewHolder(inflater.inflate(R.layout.main_item_rolg_tag_add, parent, false));
        }
        return new RoleViewHolder(inflater.inflate(R.layout.main_item_rolg_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows the view type chosen in onCreateViewHolder, so the add cell
        // and the role cells never swap binders.
        if (holder instanceof AddViewHolder) {
            bindAddViewHolder((AddViewHolder) holder, position);
        } else if (holder instanceof RoleViewHolder) {
            bindRoleViewHolder((RoleViewHolder) holder, position);
        }
    }

    private void bindAddViewHolder(AddViewHolder holder, int position) {
        // A new listener is set on every bind so that it carries the position of the current cell.
        holder.itemView.setOnClickListener(new AddRoleClickListener(this, position));
    }

    private void bindRoleViewHolder(RoleViewHolder holder, int position) {
        // Here position is always a valid role index, because getItemViewType returns typeItem
        // only for positions below roles.size().
        holder.nameView.setText(roles.get(position).getName());
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchDelete(position);
            }
        });

        holder.itemView.setOnClickListener(new RoleItemClickListener(this, position));
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    class RoleViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView deleteView;

        public RoleViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }

    class AddRoleClickListener implements View.OnClickListener {

        private final EditRoleFlowAdapter adapter;
        private final int position;

        AddRoleClickListener(EditRoleFlowAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Id 0 and a null role open the dialog for a new role. The cast requires the context
            // to be a FragmentActivity, or it throws ClassCastException.
            new AINovelDescriptionAddRoleDlg(0, adapter.novelId, adapter.roleType,
                    null, new RoleAddCallback(this)).show(((androidx.fragment.app.FragmentActivity) adapter.context)
                    .getSupportFragmentManager(), "AINovelDescriptionAddRoleDlg");
        }

        /**
         * The dialog calls this Kotlin Function1 with the saved role; returning null stands in for
         * Unit from Java.
         */
        class RoleAddCallback implements Function1<AiNovelV2PromotRole, Unit> {

            final AddRoleClickListener clickListener;

            RoleAddCallback(AddRoleClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public Unit invoke(AiNovelV2PromotRole role) {
                clickListener.adapter.addRole(clickListener.position, role);
                return null;
            }
        }
    }

    class RoleItemClickListener implements View.OnClickListener {

        private final EditRoleFlowAdapter adapter;
        private final int position;

        RoleItemClickListener(EditRoleFlowAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Passes the role's id and the role itself so the dialog opens filled in for editing
            // that entry.
            new AINovelDescriptionAddRoleDlg(adapter.roles.get(position).getId(), adapter.novelId, adapter.roleType,
                    adapter.roles.get(position), new RoleEditCallback(this)).show(((androidx.fragment.app.FragmentActivity) adapter.context)
                    .getSupportFragmentManager(), "AINovelDescriptionAddRoleDlg");
        }

        class RoleEditCallback implements Function1<AiNovelV2PromotRole, Unit> {

            final RoleItemClickListener clickListener;

            RoleEditCallback(RoleItemClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public Unit invoke(AiNovelV2PromotRole role) {
                // Writes the edited role back at the position captured when this role cell was
                // bound.
                clickListener.adapter.replaceRole(clickListener.position, role);
                return null;
            }
        }
    }

    /**
     * Does nothing when no listener is set. The role is read before any removal, so the listener
     * receives the item that was shown at that position.
     */
    private void dispatchDelete(int position) {
        if (null != deleteListener) {
            deleteListener.onItemDelete(getData().get(position), position);
        }
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Implementations get the role and its adapter position; the adapter does not remove the item
     * itself.
     */
    public interface OnDeleteListener {
        void onItemDelete(AiNovelV2PromotRole item, int position);
    }
}
