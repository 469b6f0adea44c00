package app.di2

class DalsaLixModule
