// Stand-in for ExoPlayer's subtitle output consumer (R8-renamed)
package subtitle;

public interface CueConsumer {
    void accept(Object cues);
}
