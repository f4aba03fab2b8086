package unnamed;

/** A pay view that UserService hands out for a page to show. */
public interface IPayView {
}
