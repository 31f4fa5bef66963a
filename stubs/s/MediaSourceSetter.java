// Stand-in for Glide's VideoDecoder media initializer (R8-renamed)
package s;

public interface MediaSourceSetter {
    void setRetrieverSource(android.media.MediaMetadataRetriever retriever, Object source);
    void setExtractorSource(android.media.MediaExtractor extractor, Object source) throws java.io.IOException;
}
