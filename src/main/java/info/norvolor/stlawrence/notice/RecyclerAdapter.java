/*
 * Turns each NoticeItems into one noticecard row: onCreateViewHolder inflates the card,
 * RecyclerViewHolder finds its five text views, and onBindViewHolder fills them for a position.
 */
package info.norvolor.stlawrence.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

import java.util.List;

/**
 * Binds NoticeItems to noticecard rows.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Held by reference, so the fragment's later clears and adds change what getItemCount reports.
     */
    private List<NoticeItems> NoticeItemsItemList;
    private Context mContext;

    public RecyclerAdapter(Context context, List<NoticeItems> NoticeItemsItemList) {
        this.NoticeItemsItemList = NoticeItemsItemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noticecard, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        NoticeItems noticeItems = NoticeItemsItemList.get(position);
        holder.tv1.setText(noticeItems.getSrno());
        holder.tv2.setText(noticeItems.getTitle());
        holder.tv3.setText(noticeItems.getDescription());
        // posted holds who uploaded the notice and uploaded holds its date, as NoticeFragment
        // fills them.
        holder.tv4.setText("Posted By: " + noticeItems.getPosted());
        holder.tv5.setText("Uploaded On: " + noticeItems.getUploaded());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return (null != NoticeItemsItemList ? NoticeItemsItemList.size() : 0);
    }
}
