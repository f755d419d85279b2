// Stand-in for the push SDK (not served): a rich media to show, with its sound and whether to force it.
package model;

public class MediaResource {
    public final String richMedia;
    public final String sound;
    public final boolean force;

    private MediaResource(MediaResourceBuilder builder) {
        this.richMedia = builder.richMedia;
        this.sound = builder.sound;
        this.force = builder.force;
    }

    public static class MediaResourceBuilder {
        public String richMedia;
        public String sound;
        public boolean force;

        public MediaResourceBuilder withRichMedia(String richMedia) {
            this.richMedia = richMedia;
            return this;
        }

        public MediaResource build() {
            return new MediaResource(this);
        }
    }
}
