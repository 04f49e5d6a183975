/*
 * Holds image URLs as public static String fields: nine banner images and thirteen goodrain
 * images. The fields are not final, so any code can reassign them at runtime and later readers see
 * the new value.
 */
package com.melvarel.hybx.channel;

public class ImageUrls {
   /**
    * Banner images are PNG files on the file host under group1 paths, numbered 1 to 9 by field
    * name.
    */
   public static String bannerImage1 = "http://file.main-site.example/group1/M00/00/04/ChAyIFpEzqyAB7XwAAAMl8WA9OE407.png";
   public static String bannerImage2 = "http://file.main-site.example/group1/M00/00/04/ChAyIFpEzoyAQjSFAAAP_F0p6BA339.png";
   public static String bannerImage3 = "http://file.main-site.example/group1/M00/00/04/ChAyIFpEz0OAEyQJAAAOJYs_DhQ224.png";
   public static String bannerImage4 = "http://file.main-site.example/group1/M00/00/05/ChAyIFpEz3GAJI46AAAN5hua29o337.png";
   public static String bannerImage5 = "http://file.main-site.example/group1/M00/00/04/ChAyIFpEzxCAPExPAAAKqsQEs-0927.png";
   public static String bannerImage6 = "http://file.main-site.example/group1/M00/00/04/ChAyIFpEzhOAIDAuAAAPEdxvL8s944.png";
   public static String bannerImage7 = "http://file.main-site.example/group1/M00/00/04/ChAyIFpEzl6AKs1NAAAQnTgZvNY035.png";
   public static String bannerImage8 = "http://file.main-site.example/group1/M00/00/05/ChAyIFpEz5eAYkXBAAAPsMghdy0534.png";
   public static String bannerImage9 = "http://file.main-site.example/group1/M00/00/04/ChAyIFpEzreADrchAAARcarTsnI961.png";

    /**
     * Goodrain images are JPG files on a separate image host, numbered 1 to 13 by field name.
     */
    public static String goodrainImage1 = "http://img.image-host.example/4954320170116.jpg";
    public static String goodrainImage2 = "http://img.image-host.example/8722220170116.jpg";
    public static String goodrainImage3 = "http://img.image-host.example/4802320170116.jpg";
    public static String goodrainImage4 = "http://img.image-host.example/1428420170116.jpg";
    public static String goodrainImage5 = "http://img.image-host.example/4605720170116.jpg";
    public static String goodrainImage6 = "http://img.image-host.example/7996820170116.jpg";
    public static String goodrainImage7 = "http://img.image-host.example/6049120170116.jpg";
    public static String goodrainImage8 = "http://img.image-host.example/1347120170116.jpg";
    public static String goodrainImage9 = "http://img.image-host.example/7479320170116.jpg";
    public static String goodrainImage10 = "http://img.image-host.example/2127020170116.jpg";
    public static String goodrainImage11 = "http://img.image-host.example/8136620170116.jpg";
    public static String goodrainImage12 = "http://img.image-host.example/8227720170116.jpg";
    public static String goodrainImage13 = "http://img.image-host.example/1293520170116.jpg";
}
