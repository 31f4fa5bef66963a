// Stand-in for Glide's media-source and decode callbacks (R8-renamed)
package s;

public interface MediaSourceSetter {
    void setRetrieverSource(android.media.MediaMetadataRetriever p0, Object p1);
    void setExtractorSource(android.media.MediaExtractor p0, Object p1) throws java.io.IOException;
}
