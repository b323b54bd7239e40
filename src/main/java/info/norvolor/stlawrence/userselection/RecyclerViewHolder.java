/*
 * Caches the three users_card text views for a row; the userselection adapter sets the name, the
 * class with division or batch, and the GR number.
 */
package info.norvolor.stlawrence.userselection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    TextView tvname, tvclass, tvgrno;

    public RecyclerViewHolder(View view) {
        super(view);
        tvname = view.findViewById(R.id.tvname);
        tvclass = view.findViewById(R.id.tvclass);
        tvgrno = view.findViewById(R.id.tvgrrno);
    }
}
