/*
 * Centered popup for editing a participant list. It shows the principal's name with a short label,
 * and below it a five-column grid of participants ending in one empty ParticipantBean that serves
 * as the add slot. Tapping the add slot asks the listener to pick someone through onSelect,
 * tapping any other cell removes that participant, and the commit button drops the add slot and
 * hands the list to onCommit. The caller can push a new list through refreshParticipants. While
 * the popup is shown, the activity window is dimmed to 70% opacity, and dismiss restores it.
 */
package app.ui.popup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ParticipantBean;

import app.listener.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParticipantPopup extends PopupWindow implements View.OnClickListener, ItemClickCallback {
    public ParticipantAdapter adapter;
    public ParticipantListener listener;
    /**
     * Kept ending in the empty add-slot bean while editing; the click handlers treat the last
     * index as that slot.
     */
    public List<ParticipantBean> participants = new ArrayList<>();
    public String modularType;
    public Activity activity;

    /**
     * Reads three map keys: "modularType" and "principalName" as strings, and "participants" as a
     * ParticipantBean list.
     */
    public ParticipantPopup(Activity mActivity, Map<String, Object> map, Fragment fragment) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity = mActivity;
        View view = LayoutInflater.from(activity).inflate(R.layout.change_participant_popup, null);
        setContentView(view);
        TextView profileView = view.findViewById(R.id.tv_principal_profile);
        TextView nameView = view.findViewById(R.id.tv_principal_name);
        RecyclerView participantView = view.findViewById(R.id.rv_participants);
        TextView commitView = view.findViewById(R.id.tv_commit);
        commitView.setOnClickListener(this);
        modularType = (String) map.get("modularType");
        String principalName = (String) map.get("principalName");
        nameView.setText(principalName);
        // The label is the last two characters of the name, or the only character of a
        // one-character name: "abcd" gives "cd", and "a" gives "a".
        if (principalName != null && !TextUtils.isEmpty(principalName)) {
            if (principalName.length() >= 2) {
                profileView.setText(principalName.substring(principalName.length() - 2));
            } else {
                profileView.setText(String.valueOf(principalName.charAt(0)));
            }
        }
        participants = (List<ParticipantBean>) map.get("participants");
        if (participants == null) {
            participants = new ArrayList<>();
        }
        // Appends the add slot to the list taken from the map, so when a list was passed in, the
        // caller's list object gains the empty bean too.
        participants.add(new ParticipantBean());
        // Five equal columns; SingleSpanLookup gives every cell a span of one.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        layoutManager.setSpanSizeLookup(new SingleSpanLookup(this));
        participantView.setLayoutManager(layoutManager);
        adapter = new ParticipantAdapter(participants);
        adapter.setOnItemClickListener(this);
        participantView.setAdapter(adapter);
        if (modularType != null) {
            switch (modularType) {
                case "联系人": {

                }
                break;
                case "我的客户": {

                }
                break;
                case "销售商机": {

                }
                break;
                case "合同订单": {

                }
                break;
            }
        }
    }

    public static Activity getActivity(ParticipantPopup popup) {
        return popup.activity;
    }

    @Override
    public void dismiss() {
        // Sets the window back to full opacity, undoing the 0.7 dimming from showPopup, before
        // closing.
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;
        window.setAttributes(attributes);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Drops the trailing add slot before committing, so the listener gets only real
            // participants. Without a listener, the list keeps its slot and the popup just closes.
            participants.remove(participants.size() - 1);
            listener.onCommit(participants);
        }
        dismiss();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The last position is the add slot, which asks for a new pick instead of being removed. A
        // removal rebinds every row, which also refreshes the positions captured in the click
        // lambdas.
        if (pos == participants.size() - 1) {
            if (listener != null) {
                listener.onSelect();
            }
        } else {
            participants.remove(pos);
            adapter.setDataList(participants);
        }
    }

    public void setOnCommitListener(ParticipantListener listener) {
        this.listener = listener;
    }

    public void refreshParticipants(Map<String, Object> map) {
        participants = (List<ParticipantBean>) map.get("participants");
        if (participants == null) {
            participants = new ArrayList<>();
        }
        // Adds an add slot only where one is missing: after a last item that has a user id, or to
        // an empty list. [u1, u2] becomes [u1, u2, slot], [] becomes [slot], and [u1, slot] is
        // left as it is, so no second slot appears.
        if (participants.size() >= 1 && !TextUtils.isEmpty(participants.get(participants.size() - 1).getUserId())) {
            participants.add(new ParticipantBean());
        } else if (participants.size() < 1) {
            participants.add(new ParticipantBean());
        }
        adapter.setDataList(participants);
    }

    public interface ParticipantListener {
        void onSelect();

        void onCommit(List<ParticipantBean> datas);
    }

    class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantHolder> {
        /**
         * The same list object as the popup's participants, until setDataList replaces it.
         */
        public List<ParticipantBean> participants;
        public ItemClickCallback itemClickListener;

        public ParticipantAdapter(List<ParticipantBean> participants) {
            this.participants = participants;
        }

        @Override
        @NonNull
        public ParticipantHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ParticipantHolder(LayoutInflater.from(activity).inflate(R.layout.participant_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ParticipantHolder holder, @SuppressLint("RecyclerView") int position) {
            ParticipantBean bean = participants.get(position);
            // An empty user id marks the add slot, which shows the add icon without a tint and
            // hides the delete badge. Real participants get a tinted round background and show the
            // badge.
            if (TextUtils.isEmpty(bean.getUserId())) {
                holder.avatarView.setBackground(ContextCompat.getDrawable(activity, R.drawable.add_principal_icon));
                holder.avatarView.setBackgroundTintList(null);
                holder.deleteView.setVisibility(View.GONE);
            } else {
                holder.avatarView.setBackground(ContextCompat.getDrawable(activity, R.drawable.white_round_bg));
                holder.avatarView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color._506DFA)));
                holder.deleteView.setVisibility(View.VISIBLE);
            }
            String name = bean.getUserName();
            // Uses the same two-character label rule as the principal; a missing or empty name
            // leaves the avatar blank.
            if (name == null || TextUtils.isEmpty(name)) {
                holder.avatarView.setText("");
            } else if (name.length() >= 2) {
                holder.avatarView.setText(name.substring(name.length() - 2));
            } else {
                holder.avatarView.setText(String.valueOf(name.charAt(0)));
            }
            holder.nameView.setText(name);
            // The lambda captures the position it was bound with. It stays correct because every
            // change to the list in this file is followed by notifyDataSetChanged, which rebinds
            // every row.
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return participants.size();
        }

        public void setDataList(List<ParticipantBean> participants) {
            this.participants = participants;
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(ItemClickCallback listener) {
            itemClickListener = listener;
        }

        class ParticipantHolder extends RecyclerView.ViewHolder {
            public final TextView avatarView;
            public final TextView nameView;
            public final ImageView deleteView;

            public ParticipantHolder(@NonNull View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.tv_principal_profile);
                nameView = itemView.findViewById(R.id.tv_principal_name);
                deleteView = itemView.findViewById(R.id.iv_del);
            }
        }
    }

    /**
     * Computes the height the same way as the filter popup: screen height minus the anchor's top
     * on Android 9+, or minus its bottom on earlier versions. Unlike the filter popup, it is then
     * shown centered over the parent.
     */
    public void showPopup(View view) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(MyApplication.mContext.getResources().getColor(android.R.color.transparent));
        setBackgroundDrawable(drawable);
        setOutsideTouchable(false);
        setFocusable(true);
        setAnimationStyle(R.style.custom_anim_pop);// 设置pop窗口进入退出的动画
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.top);
        } else {
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dims the whole activity window while the popup is open; dismiss sets alpha back to 1.
        attributes.alpha = 0.7f;
        window.setAttributes(attributes);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
