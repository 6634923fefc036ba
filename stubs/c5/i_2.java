// Stand-in for the image loader's target, the place a loaded image goes (here always an ImageView).
package c5;

public interface i_2 {
}
