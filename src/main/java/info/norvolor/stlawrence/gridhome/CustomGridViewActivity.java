/*
 * Adapts three parallel arrays into grid tiles. The grid asks getCount for the number of tiles and
 * getView for each one, reusing recycled views where it can. The label array alone sets the count,
 * so the image and count arrays must be at least as long.
 */
package info.norvolor.stlawrence.gridhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.norvolor.stlawrence.R;

/**
 * The home grid's adapter: tile i shows names[i], imageIds[i] and, when above 0, counts[i] as a
 * badge.
 */
public class CustomGridViewActivity extends BaseAdapter {

    private final Context mContext;
    private final String[] gridViewString;
    private final int[] gridViewImageId;
    private final int[] gridNotificationCount;

    /**
     * The arrays are kept as given, not copied, and are read on every getView, so a change to a
     * caller's array shows the next time a tile is bound.
     */
    public CustomGridViewActivity(Context context, String[] gridViewString, int[] gridViewImageId, int[] gridNotificationCount) {
        this.mContext = context;
        this.gridViewString = gridViewString;
        this.gridViewImageId = gridViewImageId;
        this.gridNotificationCount = gridNotificationCount;
    }

    @Override
    public int getCount() {
        return gridViewString.length;
    }

    @Override
    public Object getItem(int i) {
        return gridViewString[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A recycled view already holds the gridcard children, so only the inflation is skipped
        // and every field is set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.gridcard, parent, false);
        ((TextView) view.findViewById(R.id.android_gridview_text)).setText(gridViewString[i]);
        ((ImageView) view.findViewById(R.id.android_gridview_image)).setImageResource(gridViewImageId[i]);
        TextView badge = view.findViewById(R.id.tvcount);
        badge.setText(Integer.toString(gridNotificationCount[i]));
        // Visibility is set on each bind because views are recycled: a tile with count 0 reusing
        // one that showed 3 would otherwise keep the badge.
        badge.setVisibility(gridNotificationCount[i] > 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
