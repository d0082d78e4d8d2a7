package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.oblalio.jetpack.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class ActivityPicturePreviewActvityBinding extends ViewDataBinding {
	public final UltraViewPager viewPager;

	public ActivityPicturePreviewActvityBinding(DataBindingComponent component, View root) {
		super(component, root, 0);
		viewPager = root.findViewById(R.id.viewPager);
		setRootTag(root);
	}

	@Override public boolean setVariable(int variableId, Object value) { return false; }
	@Override protected void executeBindings() { }
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
	@Override public void invalidateAll() { }
	@Override public boolean hasPendingBindings() { return false; }
}
