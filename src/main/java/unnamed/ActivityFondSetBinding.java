package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout activity_fond_set: the views its screen uses, found by id.
 */
public class ActivityFondSetBinding extends ViewDataBinding {
	public ActivityFondSetBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
