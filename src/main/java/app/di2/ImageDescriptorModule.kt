package app.di2

import dagger.Module

/** Module of the screens that show an image with its description (onboarding item container, image descriptor). */
@Module
class ImageDescriptorModule
