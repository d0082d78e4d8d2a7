package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.oblalio.jetpack.R;

public class FragmentLiveFilterBinding extends StaticViewBinding {
	public final RadioGroup timeRangeGroup;
	public final TextView tvScreening;
	public final View liveFilterContainer;

	public FragmentLiveFilterBinding(DataBindingComponent component, View root) {
		super(component, root);
		timeRangeGroup = root.findViewById(R.id.timeRangeGroup);
		tvScreening = root.findViewById(R.id.tvScreening);
		liveFilterContainer = root.findViewById(R.id.liveFilterContainer);
		setRootTag(root);
	}
}
