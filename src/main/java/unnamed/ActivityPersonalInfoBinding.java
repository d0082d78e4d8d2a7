package unnamed;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalio.jetpack.R;

/**
 * Binding of the layout activity_personal_info: the views its screen uses, found by id.
 */
public class ActivityPersonalInfoBinding extends ViewDataBinding {
	public final CircleImageView avatar;
	public final TextView tvNickname;
	public final TextView tvUserId;
	public final TextView tvGender;

	public ActivityPersonalInfoBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		avatar = root.findViewById(R.id.avatar);
		tvNickname = root.findViewById(R.id.tvNickname);
		tvUserId = root.findViewById(R.id.tvUserId);
		tvGender = root.findViewById(R.id.tvGender);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
