/*
 * Shows each remark as a card in a RecyclerView. The fragment passes in its list,
 * onCreateViewHolder inflates a remarks card and wraps it in a RecyclerViewHolder, and
 * onBindViewHolder writes the item's description, poster and upload time into that holder's text
 * views.
 */
package info.norvolor.stlawrence.remarks;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
	/**
	 * The list is stored by reference, not copied, so getItemCount and onBindViewHolder read the
	 * caller's list as it is at that moment. It may be null, which getItemCount treats as zero
	 * rows.
	 */
	private List<RemarksItems> RemarksItemsItemList;
	private Context mContext;
	String jsonStr;
	/**
	 * Starting at -1 means position 0 already counts as new to setAnimation.
	 */
	private int lastPosition = -1;
	Context context;
	LayoutInflater inflater;

	public RecyclerAdapter(Context context, List<RemarksItems> RemarksItemsItemList) {
		this.RemarksItemsItemList = RemarksItemsItemList;
		this.mContext = context;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Inflating against the parent, without attaching, keeps the card's own layout_width,
		// layout_height and margins.
		view = inflater.inflate(R.layout.remarkscard, parent, false);
		RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		RemarksItems RemarksItemsItem = RemarksItemsItemList.get(position);
		// Each bind sets all three text views, so a recycled card never keeps the previous row's
		// text.
		holder.tv2.setText(RemarksItemsItem.getDescription());
		holder.tv3.setText("Posted By: "+RemarksItemsItem.getPosted());
		holder.tv4.setText("Uploaded On: "+RemarksItemsItem.getUploaded());
		Log.i("SETTING ANIMATION","SETTING ANIMATION");
	}

	@Override
	public int getItemCount() {
		return (null != RemarksItemsItemList ? RemarksItemsItemList.size() : 0);
	}

	private void setAnimation(View viewToAnimate, int position) {
		// Only a position beyond the furthest one animated so far plays the animation, so
		// scrolling back up does not replay it.
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context,
					(position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

}
