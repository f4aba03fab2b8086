package com.comm.common_sdk.imgaEngine.Strategy

/**
 * The app's image loading strategy (Glide), handed to the framework's configuration.
 */
class CommonGlideImageLoaderStrategy
