package app.model;

//Create a Model call VideoInfo
public class VideoInfo {

    /**
     * Plain holder for a video's title, path and date added; getTitle returns title as stored,
     * possibly null.
     */
    public String title, path;
    //Decalre the dateAdded which long type
    public long dateAdded;
    // Get the title
    public String getTitle()
    {
        return title;
    }
}
