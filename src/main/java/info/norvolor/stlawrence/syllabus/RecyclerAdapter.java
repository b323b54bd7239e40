/*
 * Fills syllabus cards from a list of SyllabusItems. onCreateViewHolder inflates one card per
 * holder. onBindViewHolder writes the row number, subject, description and timing into it, then
 * plays a one-second scale-in animation. The helper methods share the duration constant, and
 * setAnimation also uses lastPosition.
 */
package info.norvolor.stlawrence.syllabus;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Used by both the fade and the scale animation, so one change alters the length of both.
     */
    private static final int FADE_DURATION = 1000; // in milliseconds

    private List<SyllabusItems> SyllabusItemsItemList;
    Context context;
    LayoutInflater inflater;
    String jsonStr;


    private Context mContext;
    /**
     * Starts at -1 so that position 0 counts as not yet shown in setAnimation.
     */
    private int lastPosition = -1;


    public RecyclerAdapter(Context context, List<SyllabusItems> syllabusItemList) {

        // The list is kept by reference, so changes the caller makes appear after the adapter is
        // notified.
        this.SyllabusItemsItemList = syllabusItemList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_syllabus_card, viewGroup, false);
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, final int i) {

        SyllabusItems p = SyllabusItemsItemList.get(i);
        // The position is zero-based, so the first item shows "1".
        viewHolder.tv1.setText(Integer.toString(i + 1));
        viewHolder.tv2.setText(p.getSubject());
        viewHolder.tv3.setText(p.getDesc());
        viewHolder.tv4.setText(p.getTiming());

        Log.i("SETTING ANIMATION", "SETTING ANIMATION");
        // The scale runs on every bind, so recycled cards that scroll back into view animate
        // again.
        setScaleAnimation(viewHolder.itemView);


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of throwing an
        // exception.
        return (null != SyllabusItemsItemList ? SyllabusItemsItemList.size() : 0);
    }

    /**
     * Animates a row only when its position is beyond the last one animated, so each row animates
     * only the first time it is reached while scrolling down.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    private void setScaleAnimation(View view) {
        // Grows from zero to full size on both axes. The pivot is 0.5 relative to the view itself,
        // so the card expands from its center.
        ScaleAnimation anim = new ScaleAnimation(0.0f,1.0f, 0.0f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
}
