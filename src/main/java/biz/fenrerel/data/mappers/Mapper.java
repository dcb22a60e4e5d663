package biz.fenrerel.data.mappers;

/**
 * Has a single abstract method, so a lambda can stand in for any mapper.
 */
public interface Mapper<I, O> {
    O map(I in);
}
