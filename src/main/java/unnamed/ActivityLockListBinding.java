package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalio.jetpack.R;

public class ActivityLockListBinding extends ViewDataBinding {
	public final RecyclerView lockListRecyclerView;

	public ActivityLockListBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		lockListRecyclerView = root.findViewById(R.id.lockListRecyclerView);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
