package me.andy.mvvmhabit.binding.command;

/**
 * A command's action that takes the value the view hands over.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
