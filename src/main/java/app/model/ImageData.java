package app.model;

import android.text.TextUtils;

//Create a class call ImageData
public class ImageData
{
    //Declare the imagePath which String and the variable null
    public String imagePath;
    // Declare the folderName which String
    public String folderName;
    //Declare the imageCount which int type and value 0
    public int imageCount = 0;
    //Override the toString method
    @Override public String toString() {
        // Falls back to the default Object string when imagePath is null or empty; otherwise lists
        // path, folder name and count.
        return TextUtils.isEmpty(imagePath) ? super.toString() : new StringBuilder("ImageData { ").append("imagePath=").append(
                imagePath).append(",folderName=").append(folderName).append(",imageCount=").append(imageCount).append(" }").toString();
    }
}
