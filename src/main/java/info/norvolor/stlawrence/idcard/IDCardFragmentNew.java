/*
 * Builds the card once per onCreateView from the MyPrefs SharedPreferences file and a stored
 * photo, and sets the activity title on every resume. A missing preference key shows as empty text
 * after its fixed label, and when no photo is found the layout's own image stays.
 */
package info.norvolor.stlawrence.idcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import info.norvolor.stlawrence.R;
import info.norvolor.stlawrence.gridhome.GridhomeFragment;

/**
 * The chosen student's identity card: the details saved in MyPrefs and the photo that the home
 * screen downloaded.
 */
public class IDCardFragmentNew extends Fragment {

    /**
     * The same file name NoticeFragment reads, so both screens see the same saved student.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than onCreateView so the title comes back each time this card
        // returns to the front.
        getActivity().setTitle(getActivity().getResources().getString(R.string.idcard));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idcard, container, false);
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        ((TextView) view.findViewById(R.id.orgname)).setText(getResources().getString(R.string.org_name));
        ((TextView) view.findViewById(R.id.tvstdname)).setText(registrationPreferences.getString("Student Name", ""));
        ((TextView) view.findViewById(R.id.tvstdclass)).setText("Class: " + registrationPreferences.getString("Std", ""));
        TextView TVDiv = view.findViewById(R.id.tvstddiv);
        TextView TVGrno = view.findViewById(R.id.tvstdgrno);
        // The header's rule: "School" shows division and GR number, any other type batch and roll number.
        if (registrationPreferences.getString("Type", "").equals("School")) {
            TVDiv.setText("Div: " + registrationPreferences.getString("Div", ""));
            // Both branches label the value App ID; only the key read differs, GrNo or Rollno.
            TVGrno.setText("App ID: " + registrationPreferences.getString("GrNo", ""));
        } else {
            TVDiv.setText("Batch: " + registrationPreferences.getString("Batch", ""));
            TVGrno.setText("App ID: " + registrationPreferences.getString("Rollno", ""));
        }
        // A new, unattached GridhomeFragment is made only to call getThumbnail for photo.jpg; a
        // null result leaves the layout image in place.
        Bitmap photo = new GridhomeFragment().getThumbnail("photo.jpg");
        if (photo != null) {
            ((ImageView) view.findViewById(R.id.user_photo)).setImageBitmap(photo);
        }
        return view;
    }
}
