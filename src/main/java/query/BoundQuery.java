package query;

import statement.ArgumentBinder;

/**
 * An SQL query with the arguments that it binds.
 */
public interface BoundQuery {
    String getValue();

    void bindArgs(ArgumentBinder binder);
}
