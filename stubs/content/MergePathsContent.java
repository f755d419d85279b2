// Stand-in for the vector-animation renderer's MergePathsContent (not served): holds its
// MergePaths model.
package content;

import app.shape.MergePaths;

public class MergePathsContent extends ModelContent<MergePaths> {
    public MergePathsContent(MergePaths model) {
        super(null, null, model, model.name);
    }
}
