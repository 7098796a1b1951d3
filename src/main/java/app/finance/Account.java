package app.finance;

/** The store document that AddStore writes: the same fields the store list reads as Store. */
public class Account extends models.Store {
}
