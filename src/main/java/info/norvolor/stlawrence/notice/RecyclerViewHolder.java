/*
 * Looks up the five noticecard text views once per inflated row; tv1 to tv5 take the serial
 * number, title, description, poster and date, in that order.
 */
package info.norvolor.stlawrence.notice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    TextView tv1, tv2, tv3, tv4, tv5;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = itemView.findViewById(R.id.tvsrno);
        tv2 = itemView.findViewById(R.id.tvtitle);
        tv3 = itemView.findViewById(R.id.tvdescription);
        tv4 = itemView.findViewById(R.id.tvposted);
        tv5 = itemView.findViewById(R.id.tvuploaded);
    }
}
