package info.norvolor.stlawrence.userselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import info.norvolor.stlawrence.R;

import java.util.List;

/**
 * Lists the students to choose from. A tap on a row chooses that student in the activity that
 * shows the list.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private List<UserItems> userItemsList;
    private Context mContext;

    public RecyclerAdapter(Context context, List<UserItems> userItemsList) {
        this.userItemsList = userItemsList;
        this.mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.users_card, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final UserItems user = userItemsList.get(position);
        // The list holds divisions for "School" and batches otherwise, as the activity fills it.
        String divLabel = mContext.getResources().getString(R.string.type).equals("School") ? "Div: " : "Batch: ";
        holder.tvname.setText(user.getUser());
        holder.tvclass.setText("Class: " + user.getStd() + "  " + divLabel + user.getDiv());
        holder.tvgrno.setText("GR No: " + user.getGrno());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter holds the application context, so the activity is the row's.
                UserSelectionActivityNew activity = (UserSelectionActivityNew) view.getContext();
                activity.SName = user.getUser();
                activity.Srno = user.getId();
                activity.SaveDefaultUser();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != userItemsList ? userItemsList.size() : 0);
    }
}
