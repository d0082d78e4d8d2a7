package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalio.jetpack.R;

/**
 * Binding of the layout activity_browse_record: the views its screen uses, found by id.
 */
public class ActivityBrowseRecordBinding extends ViewDataBinding {
	public final RecyclerView recordRecyclerView;

	public ActivityBrowseRecordBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		recordRecyclerView = root.findViewById(R.id.recordRecyclerView);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
