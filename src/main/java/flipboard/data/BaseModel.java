package flipboard.data;

/** Base of the app's model classes. */
public abstract class BaseModel {
}
