package imagecontext

/**
 * What a bitmap transform may need from its surroundings.
 */
class TransformContext
