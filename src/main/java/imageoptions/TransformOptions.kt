package imageoptions

/**
 * How a bitmap transform is to be applied.
 */
class TransformOptions
