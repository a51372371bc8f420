/*
 * Holds the path of one media file listed by the adapters.
 */
package app.model;

public class MediaFile {
    //path
    public String path;

}
