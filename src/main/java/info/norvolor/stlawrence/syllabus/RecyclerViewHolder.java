/*
 * Holds the four text views of one syllabus card. They are looked up once when the holder is
 * created, so each bind in RecyclerAdapter only sets text.
 */
package info.norvolor.stlawrence.syllabus;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {


    /**
     * In order: row number, subject, description and time, matching the view IDs looked up in the
     * constructor.
     */
    TextView tv1,tv2,tv3,tv4;

    public RecyclerViewHolder(View view) {
        super(view);
        tv1 = (TextView) view.findViewById(R.id.Number);
        tv2 = (TextView) view.findViewById(R.id.Subject);
        tv3 = (TextView) view.findViewById(R.id.tvdescription);
        tv4 = (TextView) view.findViewById(R.id.Time);

    }

}
