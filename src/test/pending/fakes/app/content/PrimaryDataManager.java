package app.content;
/** scratch fake */
public final class PrimaryDataManager {}
