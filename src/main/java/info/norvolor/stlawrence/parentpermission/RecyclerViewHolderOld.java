/*
 * Caches the same seven text views and layout as RecyclerViewHolder, without the approve and
 * reject views, by looking each one up once when the card view is wrapped.
 */
package info.norvolor.stlawrence.parentpermission;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

public class RecyclerViewHolderOld extends RecyclerView.ViewHolder {

    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    RelativeLayout layout;

    public RecyclerViewHolderOld(View itemView) {
        super(itemView);


        // If the inflated layout lacks one of these ids, that field stays null. A view of another
        // type makes its cast throw ClassCastException.
        this.tv1 = (TextView)itemView.findViewById(R.id.tvsrno);
        this.tv2 = (TextView)itemView.findViewById(R.id.tvtitle);
        this.tv3 = (TextView)itemView.findViewById(R.id.tvdescription);
        this.tv4 = (TextView)itemView.findViewById(R.id.tvposted);
        this.tv5 = (TextView)itemView.findViewById(R.id.tvuploaded);
        this.tv6 = (TextView)itemView.findViewById(R.id.tvexpiry);
        this.tv7 = (TextView)itemView.findViewById(R.id.tvexpiryhide);
        this.layout = (RelativeLayout) itemView.findViewById(R.id.layout);
    }

}
