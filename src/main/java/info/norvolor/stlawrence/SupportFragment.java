/*
 * Contact screen for the school. It inflates a fixed layout, sets the activity title on each
 * resume, and wires the call button to open the phone dialer with the school's number.
 */
package info.norvolor.stlawrence;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The school's address, phone and e-mail; a tap on the phone opens the dialer.
 */
public class SupportFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getActivity().getResources().getString(R.string.support));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        view.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent call = new Intent(Intent.ACTION_DIAL);
                // The number comes from the phonecall string resource, prefixed with the tel:
                // scheme so the dialer can read it.
                call.setData(Uri.parse("tel:" + getResources().getString(R.string.phonecall)));
                startActivity(call);
            }
        });
        return view;
    }
}
