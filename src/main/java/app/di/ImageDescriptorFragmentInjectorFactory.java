/*
 * Creates the injector for an ImageDescriptorFragment by building an
 * ImageDescriptorFragmentSubcomponentImpl with a new ImageDescriptorModule and GlideModule on each
 * create call, bound to that fragment.
 */
package app.di;

import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment;

import app.di2.ImageDescriptorModule;
import app.di2.GlideModule;
import dagger.android.AndroidInjector;
import java.util.Objects;
import di.AppComponentImpl;

public final class ImageDescriptorFragmentInjectorFactory implements AndroidInjector.Factory<ImageDescriptorFragment> {
    private final AppComponentImpl appComponentImpl;

    public ImageDescriptorFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AndroidInjector<ImageDescriptorFragment> create(ImageDescriptorFragment instance) {
        // A null fragment fails here with NullPointerException before any module or subcomponent
        // is created.
        Objects.requireNonNull(instance);
        return (AndroidInjector) new ImageDescriptorFragmentSubcomponentImpl(appComponentImpl, new ImageDescriptorModule(), new GlideModule(), instance);
    }
}
