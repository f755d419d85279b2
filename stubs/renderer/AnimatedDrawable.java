// Stand-in for the vector-animation renderer's drawable (not served): only the merge-paths switch
// the shape models read.
package renderer;

public class AnimatedDrawable {
    /** Whether merge-paths content is drawn; off by default. */
    public boolean enableMergePaths;
}
