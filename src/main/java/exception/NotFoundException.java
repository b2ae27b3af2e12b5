/*
 * A checked exception, so callers must handle it; a null id reads "Not found: null".
 */
package exception;

/**
 * Nothing in the data has the id that was asked for.
 */
public class NotFoundException extends Exception {
    public NotFoundException(String id) {
        super("Not found: " + id);
    }
}
