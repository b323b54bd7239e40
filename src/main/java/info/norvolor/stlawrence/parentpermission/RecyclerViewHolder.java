/*
 * Looks up, once per inflated card, the text views and clickable layout that an adapter fills in
 * and attaches listeners to, so binding a row needs no repeated view lookups.
 */
package info.norvolor.stlawrence.parentpermission;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

/**
 * Used by RecyclerAdapter and RecyclerAdapterOld. tv1 to tv7 follow the card's serial number, title, description,
 * posted, uploaded, shown expiry and hidden expiry fields.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * txtApprove and txtReject are also looked up here, unlike in RecyclerViewHolderOld, so the
     * inflated layout must declare those ids as TextViews.
     */
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,txtApprove,txtReject;
    RelativeLayout layout;

    public RecyclerViewHolder(View itemView) {
        super(itemView);


        this.tv1 = (TextView)itemView.findViewById(R.id.tvsrno);
        this.tv2 = (TextView)itemView.findViewById(R.id.tvtitle);
        this.tv3 = (TextView)itemView.findViewById(R.id.tvdescription);
        this.tv4 = (TextView)itemView.findViewById(R.id.tvposted);
        this.tv5 = (TextView)itemView.findViewById(R.id.tvuploaded);
        this.tv6 = (TextView)itemView.findViewById(R.id.tvexpiry);
        this.tv7 = (TextView)itemView.findViewById(R.id.tvexpiryhide);
        this.txtApprove = (TextView)itemView.findViewById(R.id.txtApprove);
        this.txtReject = (TextView)itemView.findViewById(R.id.txtReject);
        // The tap target that RecyclerAdapterOld attaches its approve and reject click listener
        // to.
        this.layout = (RelativeLayout) itemView.findViewById(R.id.layout);
    }

}
