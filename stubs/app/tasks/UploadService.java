// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class UploadService {
    public Uploader uploader = new Uploader();
    public void checkActive() {}
    public LogHost.Levels getLog() { return null; }
    public static class Uploader { public void startUpload() {} }
}
