/*
 * Maps each quiz category name to a color string, and lists the six category names, each of which
 * has a case in colorFor.
 */
package app.category;

public class CategoryColors {

    public static String colorFor(String category) {
        // A null category throws NullPointerException when the switch runs; any unlisted name
        // reaches the default case and throws IllegalStateException.
        switch (category) {
            case "Capital":    return "#82cd4e";
            case "Continent":  return "#ff8cbd";
            case "Currency":   return "#ffab00";
            case "Flag":       return "#61cae5";
            case "State":      return "#82cd4e";
            case "Image":      return "#61cae5";
            default:
                throw new IllegalStateException("Unexpected value: " + category);
        }
    }
    public static final String[] categoryNames = {
            "Flag", "Capital", "Currency", "Continent", "State", "Image"
    };

}
