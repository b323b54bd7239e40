/*
 * Holds the description, poster and upload-time text views of one remarks card, looked up once
 * when the card is created, so onBindViewHolder only sets their text.
 */
package info.norvolor.stlawrence.remarks;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    public RecyclerViewHolder(View view) {
        super(view);
        tv2 = (TextView) view.findViewById(R.id.tvdescription);
        tv3 = (TextView) view.findViewById(R.id.tvposted);
        tv4 = (TextView) view.findViewById(R.id.tvuploaded);
    }
}
