package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalio.jetpack.R;

/**
 * Binding of the layout activity_system_set: the views its screen uses, found by id.
 */
public class ActivitySystemSetBinding extends ViewDataBinding {
	public final View tvFondSet;
	public final View tvLogout;

	public ActivitySystemSetBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		tvFondSet = root.findViewById(R.id.tvFondSet);
		tvLogout = root.findViewById(R.id.tvLogout);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
